/*
 * Carries a single account id, set at construction and changeable through the public field or the
 * setter.
 */
package eu.lanlenex.rest.rxservice.contacts.objects;

public class AddContactData {

    public long accountId;

    public AddContactData(long accountId) {
        this.accountId = accountId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

}
