/*
 * Holds a list of Transaction objects behind a getter and setter. The public constructor leaves
 * the list null until it is set, while CREATOR's createFromParcel wraps a given list through the
 * private constructor, and newArray makes an empty array.
 */
package ua.renlalix.merchant.model;

import java.util.ArrayList;

public class TransactionList
{
	private ArrayList<Transaction> transList;

	public TransactionList()
	{
	}

	private TransactionList(ArrayList<Transaction> in)
	{
		this.transList = in;
	}

	public ArrayList<Transaction> getTransList()
	{
		return transList;
	}

	public void setTransList(ArrayList<Transaction> transList)
	{
		this.transList = transList;
	}
	public int describeContents()
	{
		return 0;
	}

	public static final Creator CREATOR = new Creator()
	{
		public TransactionList createFromParcel(ArrayList<Transaction> in)
		{
			return new TransactionList(in);
		}

		public TransactionList[] newArray(int size)
		{
			return new TransactionList[size];
		}
	};
}
