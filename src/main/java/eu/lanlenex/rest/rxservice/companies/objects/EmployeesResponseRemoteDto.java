/*
 * Holds one page of employee results, typed as EmployeeV3 rather than the Employee class in this
 * package, with the same paging counts as the company response. Absent keys leave the list null
 * and the counts 0.
 */
package eu.lanlenex.rest.rxservice.companies.objects;

import com.google.gson.annotations.SerializedName;

import eu.selmera.service.companies.model.EmployeeV3;

import java.util.List;

public final class EmployeesResponseRemoteDto {

    private List<EmployeeV3> employees;

    @SerializedName("page_count")
    private int pageCount;

    @SerializedName("page_size")
    private int pageSize;

    @SerializedName("total_items")
    private int totalItems;

    /**
     * Returns the stored list itself, so changes made to it are seen through this object.
     */
    public final List<EmployeeV3> getEmployees() {
        return employees;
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

    public final void setEmployees(List<EmployeeV3> employees) {
        this.employees = employees;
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
