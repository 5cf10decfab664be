/*
 * TypeToken subclass that captures Response<List<Region>> for Gson and is used by parseRegions. It
 * keeps a reference to the RegionCache that created it.
 */
package com.brarono.model.data;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;

import java.util.List;

class RegionListFetchToken extends TypeToken<Response<List<Region>>> {
    final RegionCache   owner;

    RegionListFetchToken(RegionCache owner) {
        super();
        this.owner = owner;
    }
}
