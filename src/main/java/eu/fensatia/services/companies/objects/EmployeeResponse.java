/*
 * Employee JSON extended with a "_links" block holding the company and self links.
 */
package eu.fensatia.services.companies.objects;

import com.google.gson.annotations.SerializedName;

import eu.fensatia.services.objects.Links;

public class EmployeeResponse extends Employee
{
	@SerializedName("_links")
	public Links links;
}
