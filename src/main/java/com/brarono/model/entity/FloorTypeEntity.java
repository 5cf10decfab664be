package com.brarono.model.entity;

import java.util.List;

/**
 * A floor offered for a shop appointment, with the areas of that floor to pick from. The id is the
 * floor's id and the content its name; an area's id is the appointmentAreaId sent back.
 */
public class FloorTypeEntity implements DoubleListUseEntity {
	private int floorId;
	private String floorName;
	private List<Area> areaList;
	private boolean selected = false;

	public List<Area> getAreaList() {
		return areaList;
	}

	@Override
	public int getId() {
		return floorId;
	}

	@Override
	public void setId(int id) {
		floorId = id;
	}

	@Override
	public String getContent() {
		return floorName;
	}

	@Override
	public void setContent(String content) {
		floorName = content;
	}

	@Override
	public boolean isSelect() {
		return selected;
	}

	@Override
	public void setSelect(boolean select) {
		selected = select;
	}

	/**
	 * An area of the floor.
	 */
	public static class Area implements DoubleListUseEntity {
		private int appointmentAreaId;
		private String appointmentAreaName;
		private boolean selected = false;

		@Override
		public int getId() {
			return appointmentAreaId;
		}

		@Override
		public void setId(int id) {
			appointmentAreaId = id;
		}

		@Override
		public String getContent() {
			return appointmentAreaName;
		}

		@Override
		public void setContent(String content) {
			appointmentAreaName = content;
		}

		@Override
		public boolean isSelect() {
			return selected;
		}

		@Override
		public void setSelect(boolean select) {
			selected = select;
		}
	}
}
