package eu.fensatia.services.companies.objects;

import com.google.gson.annotations.SerializedName;

import eu.fensatia.services.objects.Link;

/**
 * Link block of a company response. The hyphenated keys need SerializedName because they are not
 * valid Java identifiers.
 */
public class CompanyLinks
{
	/**
	 * URL of company's certificates
	 */
	private Link certificates;
	/**
	 * URL of company's employees
	 */
	private Link employees;
	/**
	 * URL of company's legal forms
	 */
	@SerializedName("legal-forms")
	private Link legalForms;
	/**
	 * URL of company's logo
	 */
	private Link logo;
	/**
	 * URL of company's ratings
	 */
	private Link ratings;
	/**
	 * URL of company info
	 */
	private Link self;
	/**
	 * URL of company's services
	 */
	private Link services;
	/**
	 * URL of company's statistics
	 */
	private Link stats;
	/**
	 * URL of company's structure
	 */
	private Link structure;
	/**
	 * URL of company's trans-risk resource
	 */
	@SerializedName("trans-risk")
	private Link transRisk;
}
