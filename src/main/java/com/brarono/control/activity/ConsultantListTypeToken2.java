/*
 * Gson type token for List<HouseConsultant>; JoinConsultantListLoader passes its type to
 * Gson.fromJson so each list element is built as a HouseConsultant.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseConsultant;

import java.util.List;

    class ConsultantListTypeToken2 extends TypeToken<List<HouseConsultant>> {
        public ConsultantListTypeToken2(JoinConsultantListLoader wrapper1){
            this.wrapper=wrapper1;
        }
        final JoinConsultantListLoader wrapper;

    }
