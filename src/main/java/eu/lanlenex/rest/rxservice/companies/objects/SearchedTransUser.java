/*
 * Employee with an extra company field held as a ValueHolder of Integer.
 */
package eu.lanlenex.rest.rxservice.companies.objects;

import common.ValueHolder;

public class SearchedTransUser extends Employee{

    private ValueHolder<Integer> company;

    public ValueHolder<Integer> getCompany() {
        return null;
    }

    public void setCompany(ValueHolder<Integer> company) {
    }

}
