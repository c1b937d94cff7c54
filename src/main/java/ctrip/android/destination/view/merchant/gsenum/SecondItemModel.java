/*
 * Serializable second-level option with a type id, sequence, text, remark and a checked flag;
 * toString returns the text, so anything that displays it through String.valueOf shows that text.
 */
package ctrip.android.destination.view.merchant.gsenum;

import java.io.Serializable;

public class SecondItemModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private int typeId;
	private int sequence;
	private String text;
	private String remark;
	private boolean checked;

	/**
	 * Takes sequence before typeId, the reverse of the field order.
	 */
	public SecondItemModel(int sequence, int typeId, String text, String remark, boolean checked) {
		this.sequence = sequence;
		this.typeId = typeId;
		this.text = text;
		this.remark = remark;
		this.checked = checked;
	}

	@Override
	public String toString() {
		return text;
	}

	/**
	 * The checked flag is the only field that can change after construction.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean getChecked() {
		return checked;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getText() {
		return text;
	}
}
