/*
 * Supplies List<HouseConsultant> to Gson, keeping the element type that erasure would otherwise
 * drop.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseConsultant;

import java.util.List;

class ConsultantListType extends TypeToken<List<HouseConsultant>> {
    final ConsultantListLoader task;
    ConsultantListType(ConsultantListLoader task){
        super();
        this.task = task;
    }

}
