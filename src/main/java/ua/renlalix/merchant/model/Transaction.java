/*
 * Holds one payment as eight plain strings with a getter and setter each; nothing is parsed,
 * checked or converted, so every value stays exactly as the caller set it.
 */
package ua.renlalix.merchant.model;

/**
 * One payment of the merchant as the transactions list gives it. The card holds the last digits
 * the server sends.
 */
public class Transaction
{
	private String id;
	private String status;
	private String amount;
	private String currency;
	private String date;
	private String description;
	/**
	 * Spelled comission throughout; any code that fills or reads this field by name must use the
	 * same spelling.
	 */
	private String comission;
	private String card;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getAmount()
	{
		return amount;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public String getCurrency()
	{
		return currency;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getComission()
	{
		return comission;
	}

	public void setComission(String comission)
	{
		this.comission = comission;
	}

	public String getCard()
	{
		return card;
	}

	/**
	 * Despite its name, this setter writes the card field that getCard returns.
	 */
	public void setCard_to(String card)
	{
		this.card = card;
	}
}
