/*
 * Singleton in-memory store that collects cheap-room entities across calls, with a public page
 * counter kept next to them. Either method creates the list on first use, so callers never get
 * null back.
 */
package com.brarono.model.data;

import com.brarono.model.entity.CheapRoomEntity;

import java.util.ArrayList;
import java.util.List;

public class CheapRoomCache {
    private static CheapRoomCache instance = new CheapRoomCache();

    private List<CheapRoomEntity> cheapRooms;

    public int page = 0;

    private CheapRoomCache() {

    }

    public static CheapRoomCache getInstance() {
        return instance;
    }

    /**
     * Appends to the stored list and never replaces it. Passing null makes addAll throw a
     * NullPointerException.
     */
    public void addCheapRooms(List<CheapRoomEntity> cheapRooms) {
        if (null == this.cheapRooms) {
            this.cheapRooms = new ArrayList<CheapRoomEntity>();
        }
        this.cheapRooms.addAll(cheapRooms);
    }

    /**
     * Returns the stored list itself, so any change the caller makes also changes the cache.
     */
    public List<CheapRoomEntity> getCheapRooms() {
        if (null == cheapRooms) {
            this.cheapRooms = new ArrayList<CheapRoomEntity>();
        }
        return cheapRooms;
    }
}
