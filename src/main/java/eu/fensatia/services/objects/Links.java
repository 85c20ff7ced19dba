/*
 * Link block of an employee response, pointing at the company and at itself.
 */
package eu.fensatia.services.objects;

public class Links
{
	public Link company;
	public Link self;
}
