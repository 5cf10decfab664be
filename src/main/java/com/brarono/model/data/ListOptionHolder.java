/*
 * Supplies two fixed option lists, cooperation types and project statuses, from one eagerly
 * created instance. Each list is built on first request, and the same list is returned afterwards.
 * Both lists are made of inner item classes that meet the DoubleListUseEntity contract by storing
 * an id and a text and reporting no selection.
 */
package com.brarono.model.data;

import com.brarono.model.entity.DoubleListUseEntity;

import java.util.ArrayList;
import java.util.List;

public class ListOptionHolder {

    private static final ListOptionHolder instance = new ListOptionHolder();

    /**
     * Both stay null until their getter first runs.
     */
    private List<ProjectStatusItem> statusItems;
    private List<CooperationItem> cooperationItems;

    private ListOptionHolder() {

    }

    public static final ListOptionHolder getInstance() {
        return instance;
    }

    /**
     * The wildcard return type lets callers read items but not add new ones through this type; the
     * ids here are 2 and 3.
     */
    public List<? extends DoubleListUseEntity> getCooperationItems() {
        if (cooperationItems == null) {
            cooperationItems = new ArrayList<>();
            cooperationItems.add(new CooperationItem(2, "新项目团租合作"));
            cooperationItems.add(new CooperationItem(3, "新项目发布合作"));
        }
        return cooperationItems;
    }

    /**
     * Built once with ids 1 to 4 in order; later calls return the same list.
     */
    public List<? extends DoubleListUseEntity> getStatusItems() {
        if (statusItems == null) {
            statusItems = new ArrayList<>();
            statusItems.add(new ProjectStatusItem(1, "意向登记项目"));
            statusItems.add(new ProjectStatusItem(2, "诚意登记项目"));
            statusItems.add(new ProjectStatusItem(3, "认租转定项目"));
            statusItems.add(new ProjectStatusItem(4, "已开业项目"));
        }
        return statusItems;
    }

    /**
     * A non-static inner class, so each item holds a reference to the enclosing ListOptionHolder.
     * Selection is not stored: isSelect returns false whatever setSelect was given.
     */
    class ProjectStatusItem implements DoubleListUseEntity {

        int itemId;

        String content;

        public ProjectStatusItem(int itemId, String content) {
            setId(itemId);
            setContent(content);
        }

        @Override
        public boolean isSelect() {
            return false;
        }

        @Override
        public void setSelect(boolean select) {

        }

        @Override
        public int getId() {
            return this.itemId;
        }

        @Override
        public void setId(int id) {
            this.itemId = id;
        }

        @Override
        public String getContent() {
            return this.content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }
    }


    /**
     * Has the same shape as ProjectStatusItem: the constructor sets the id and content through the
     * setters, and isSelect always returns false.
     */
    class CooperationItem implements DoubleListUseEntity {

        int itemId;

        String content;

        public CooperationItem(int itemId, String content) {
            setId(itemId);
            setContent(content);
        }

        @Override
        public boolean isSelect() {
            return false;
        }

        @Override
        public void setSelect(boolean select) {

        }

        @Override
        public int getId() {
            return this.itemId;
        }

        @Override
        public void setId(int id) {
            this.itemId = id;
        }

        @Override
        public String getContent() {
            return this.content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }
    }


}
