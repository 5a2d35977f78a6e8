/*
 * Holds the first name, last name, email address and message for a ticket transfer as four text
 * fields; each is null until set and nothing is validated here. It is not a BaseModel, so it has
 * no JSON or clone support of its own.
 */
package com.belrelia.sdk.core.models.flashseats;

/**
 * Who tickets are transferred to, with the message sent along.
 */
public class TicketRecipient {

    private String firstName;
    private String lastName;
    private String emailAddress;
    private String message;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
