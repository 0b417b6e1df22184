/*
 * Empty type; the model classes give anonymous subclasses of it as CREATOR factories.
 */
package ua.renlalix.merchant.model;

public class Creator
{
}
