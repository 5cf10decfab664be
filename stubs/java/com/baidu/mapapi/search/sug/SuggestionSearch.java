// Stand-in for the Baidu map SDK's SuggestionSearch (only held as a field by the app; nothing is
// asked of it).
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
}
