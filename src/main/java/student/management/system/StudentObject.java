/*
 * Plain data holder for one student row; TableControllerStudent fills its package-visible fields
 * directly and maps them to table columns.
 */
package student.management.system;

public class StudentObject {
	
	int id;
	String sid,fname,lname,gender1,Cource1,age1,cnumber,street,state,city,url;
	Boolean selected;
	public StudentObject()
	{
		
	}
	
	/**
	 * getCode and setCode work on sid, the Studentid column value.
	 */
	public String getCode() {
		return sid;
	}

	public void setCode(String string) {
		sid = string;
	}

	public String getName() {
		return (fname);
	}

	public void setName(String string) {
		fname = string;
	}
	

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
