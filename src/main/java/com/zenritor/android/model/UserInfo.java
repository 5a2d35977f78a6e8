/*
 * Holds the fan, order and payment details for one user. Its constructors take contact details,
 * order details, or both. Every constructor routes the payment fields through
 * setPaymentInformation. getUserAccountId reads shared SDK state: when ExperienceSDK has an SSO
 * signing key and no account id is stored, it reports "-" instead.
 */
package com.zenritor.android.model;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.utils.ExpUtils;

public class UserInfo {
	private String name;
	private String email;
	/**
	 * No constructor fills the nonce; only setNonce does.
	 */
	private String nonce;
	private String phone;
	private String orderId;
	private String eventId;
	private String userAccountId;
	private TicketSystem ticketSystem;
	/**
	 * STRIPE is the default only for the no-argument constructor. Every other constructor
	 * overwrites it with its argument, even a null one.
	 */
	private PaymentProcessor paymentProcessor = PaymentProcessor.STRIPE;
	private String paymentProcessorUserId;

	public UserInfo() { }

	public UserInfo(String name,
					String email,
					String phone,
					PaymentProcessor paymentProcessor,
					String paymentProcessorUserId) {
		this.name = name;
		this.email = email;
		this.phone = phone;
		setPaymentInformation(paymentProcessor, paymentProcessorUserId);
	}

	public UserInfo(String orderId,
	                String eventId,
	                String userAccountId,
	                TicketSystem ticketSystem,
					PaymentProcessor paymentProcessor,
					String paymentProcessorUserId) {
		this.orderId = orderId;
		this.eventId = eventId;
		this.userAccountId = userAccountId;
		this.ticketSystem = ticketSystem;
		setPaymentInformation(paymentProcessor, paymentProcessorUserId);
	}
	
	public UserInfo(String name,
	                String email,
	                String phone,
	                String orderId,
	                String eventId, 
	                String userAccountId,
    				TicketSystem ticketSystem,
    				PaymentProcessor paymentProcessor,
					String paymentProcessorUserId) {
		this.name = name;
		this.email = email;
		this.phone = phone;
		this.orderId = orderId;
		this.eventId = eventId;
		this.userAccountId = userAccountId;
		this.ticketSystem = ticketSystem;
		setPaymentInformation(paymentProcessor, paymentProcessorUserId);
	}

	/**
	 * Assigns both payment fields exactly as given, with no null check.
	 */
	private void setPaymentInformation(PaymentProcessor paymentProcessor, String paymentProcessorUserId) {
		this.paymentProcessor = paymentProcessor;
		this.paymentProcessorUserId = paymentProcessorUserId;
	}

	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getUserAccountId() {
		// With a signing key present and userAccountId null or lacking a value per
		// ExpUtils.hasValue, the result is "-". Without a key, the stored value comes back as is,
		// null included. The field itself is never changed here.
		if (ExpUtils.hasValue(ExperienceSDK.getSsoSigningKey()) && !ExpUtils.hasValue(userAccountId)) {
			return "-";
		}
		return userAccountId;
	}

	public void setUserAccountId(String userAccountId) {
		this.userAccountId = userAccountId;
	}

	public TicketSystem getTicketSystem() {
		return ticketSystem;
	}

	public void setTicketSystem(TicketSystem ticketSystem) {
		this.ticketSystem = ticketSystem;
	}

	public PaymentProcessor getPaymentProcessor() {
		return paymentProcessor;
	}

	public void setPaymentProcessor(PaymentProcessor paymentProcessor) {
		this.paymentProcessor = paymentProcessor;
	}

	public String getPaymentProcessorUserId() { return paymentProcessorUserId; }

	public void setPaymentProcessorUserId(String paymentProcessorUserId) {
		this.paymentProcessorUserId = paymentProcessorUserId;
	}
}
