/*
 * A mutable holder for one month's planet chart: twelve text cells, rowCol1 to rowCol12, numbered
 * in row-by-row reading order, plus a centre cell and the monthId key. Every field is a String
 * that starts null and is filled by its own setter, so a cell never set reads back as null. The
 * getters return the stored text unchanged. Nothing ties the cells to monthId or checks them
 * against one another.
 */
package com.renvofen.mmc.model;

/** A month's planet chart: twelve sign cells read row by row, and the centre cell. */
public class GrehanilaRecord {
	private String monthId, rowCol1, rowCol2, rowCol3, rowCol4, rowCol5, rowCol6, rowCol7, rowCol8, rowCol9, rowCol10,
			rowCol11, rowCol12, center;

	public void setMonthId(String monthId) {
		this.monthId = monthId;
	}

	public void setRowCol1(String rowCol1) {
		this.rowCol1 = rowCol1;
	}

	public void setRowCol2(String rowCol2) {
		this.rowCol2 = rowCol2;
	}

	public void setRowCol3(String rowCol3) {
		this.rowCol3 = rowCol3;
	}

	public void setRowCol4(String rowCol4) {
		this.rowCol4 = rowCol4;
	}

	public void setRowCol5(String rowCol5) {
		this.rowCol5 = rowCol5;
	}

	public void setRowCol6(String rowCol6) {
		this.rowCol6 = rowCol6;
	}

	public void setRowCol7(String rowCol7) {
		this.rowCol7 = rowCol7;
	}

	public void setRowCol8(String rowCol8) {
		this.rowCol8 = rowCol8;
	}

	public void setRowCol9(String rowCol9) {
		this.rowCol9 = rowCol9;
	}

	public void setRowCol10(String rowCol10) {
		this.rowCol10 = rowCol10;
	}

	public void setRowCol11(String rowCol11) {
		this.rowCol11 = rowCol11;
	}

	public void setRowCol12(String rowCol12) {
		this.rowCol12 = rowCol12;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public String getRowCol1() {
		return rowCol1;
	}

	public String getRowCol2() {
		return rowCol2;
	}

	public String getRowCol3() {
		return rowCol3;
	}

	public String getRowCol4() {
		return rowCol4;
	}

	public String getRowCol5() {
		return rowCol5;
	}

	public String getRowCol6() {
		return rowCol6;
	}

	public String getRowCol7() {
		return rowCol7;
	}

	public String getRowCol8() {
		return rowCol8;
	}

	public String getRowCol9() {
		return rowCol9;
	}

	public String getRowCol10() {
		return rowCol10;
	}

	public String getRowCol11() {
		return rowCol11;
	}

	public String getRowCol12() {
		return rowCol12;
	}

	/**
	 * The centre cell is kept apart from the twelve numbered cells and has no place in the
	 * row-by-row order.
	 */
	public String getCenter() {
		return center;
	}
}
