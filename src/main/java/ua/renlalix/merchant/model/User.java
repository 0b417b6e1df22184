/*
 * Holds a merchant user's profile strings and copies them to and from a Hashtable under fixed
 * keys. writeToParcel puts six fields, and CREATOR's createFromParcel reads the same six keys back
 * through the private constructor. imei is not among them, so it is lost on a round trip.
 */
package ua.renlalix.merchant.model;

import java.util.Hashtable;

public class User
{
	private String email;
	/**
	 * Compared in the listeners with the codes "card", "phone" and "account".
	 */
	private String payway;
	private String payNumber;
	private String mfo;
	private String okpo;
	private String company;
	private String imei;

	public User()
	{
	}

	/**
	 * Keys must match those written by writeToParcel; a missing key leaves the field null, and a
	 * value that is not a String throws ClassCastException.
	 */
	private User(Hashtable in)
	{
		this.email = (String)in.get("email");
		this.payway = (String)in.get("payway");
		this.payNumber = (String)in.get("payNumber");
		this.mfo = (String)in.get("mfo");
		this.okpo = (String)in.get("okpo");
		this.company = (String)in.get("company");

	}

	public String getCompany()
	{
		return company;
	}

	public void setCompany(String company)
	{
		this.company = company;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getMfo()
	{
		return mfo;
	}

	public void setMfo(String mfo)
	{
		this.mfo = mfo;
	}

	public String getOkpo()
	{
		return okpo;
	}

	public void setOkpo(String okpo)
	{
		this.okpo = okpo;
	}

	public String getPayNumber()
	{
		return payNumber;
	}

	public void setPayNumber(String payNumber)
	{
		this.payNumber = payNumber;
	}

	public String getPayway()
	{
		return payway;
	}

	public void setPayway(String payway)
	{
		this.payway = payway;
	}

	public String getImei()
	{
		return imei;
	}

	public void setImei(String imei)
	{
		this.imei = imei;
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Hashtable rejects null values, so this throws NullPointerException if any of the six fields
	 * is still null.
	 */
	public void writeToParcel(Hashtable parcel, int flags)
	{
		parcel.put("email", email);
		parcel.put("payway", payway);
		parcel.put("payNumber", payNumber);
		parcel.put("mfo", mfo);
		parcel.put("okpo", okpo);
		parcel.put("company", company);
	}

	public static final Creator CREATOR = new Creator()
	{
		public User createFromParcel(Hashtable in)
		{
			return new User(in);
		}

		public User[] newArray(int size)
		{
			return new User[size];
		}
	};
}
