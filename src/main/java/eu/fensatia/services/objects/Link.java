/*
 * One hyperlink object from JSON; href holds its target as text.
 */
package eu.fensatia.services.objects;

public class Link
{
	public String href;
}
