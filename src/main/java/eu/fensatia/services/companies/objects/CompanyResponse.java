/*
 * Company JSON plus its "_links" block, and Gson fills the inherited Company fields too.
 */
package eu.fensatia.services.companies.objects;

import com.google.gson.annotations.SerializedName;

public class CompanyResponse extends Company
{
	@SerializedName("_links")
	private CompanyLinks links;
}
