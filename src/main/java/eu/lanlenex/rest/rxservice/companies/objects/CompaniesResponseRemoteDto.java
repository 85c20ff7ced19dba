/*
 * Holds one page of company results from a remote listing: the list plus page_count, page_size and
 * total_items as sent by the server. Absent keys leave the list null and the counts 0.
 */
package eu.lanlenex.rest.rxservice.companies.objects;

import com.google.gson.annotations.SerializedName;

import eu.fensatia.services.companies.objects.Company;

import java.util.List;

public final class CompaniesResponseRemoteDto {

    /**
     * Declared with a wildcard so a list of any Company subtype can be stored. getCompanies casts
     * it unchecked to List<Company> and hands back the same list object.
     */
    private List<? extends Company> companies;

    @SerializedName("page_count")
    private int pageCount;

    @SerializedName("page_size")
    private int pageSize;

    @SerializedName("total_items")
    private int totalItems;

    public final List<Company> getCompanies() {
        return (List<Company>)companies;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final int getTotalItems() {
        return totalItems;
    }

    public final void setCompanies(List<? extends Company> companies) {
        this.companies = companies;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }
}
