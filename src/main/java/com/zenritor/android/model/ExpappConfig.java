package com.zenritor.android.model;

public class ExpappConfig {

	String apiKey;
	String subdomain;
	String baseUrl;
	
	String baseApiUrl;
	String apiVersion = "v1";
	
	String appId;
	String appSource;
	String appName;
	
	boolean canEditAccount = true;
	
	/**
	 * Config for accessing SDK functions
	 * @param subdomain of application
	 */
	public ExpappConfig(String subdomain, String appId, String appName, String appSource) {
		this.subdomain = subdomain;
		this.appId = appId;
		this.appName = appName;
		this.appSource  = appSource;
		
		baseUrl = "https://" +subdomain + ".fanhub.example/";
		
	}
	/**
	 * Default method for initializing the SDK's API access
	 * @param apiKey for authenticating 
	 */
	public void initApi(String apiKey) {
		this.initApi(apiKey,"toad");
	}
	/**
	 * API Access for working directly with subdomains other than toad
	 * @param apiKey for authenticating 
	 * @param subdomain of application
	 */
	public void initApi(String apiKey, String subdomain) {
		this.initApi(apiKey, subdomain, "v1");
	}
	/**
	 * API Access for working directly with subdomains other than toad and for different version apart from the default v1
	 * @param apiKey for authenticating 
	 * @param subdomain of application
	 * @param apiVersion other than the default apiVersion v1
	 */
	public void initApi(String apiKey, String subdomain, String apiVersion) {
		this.apiKey = apiKey;
		this.baseApiUrl= "https://" +subdomain + ".fanhub.example/" +apiVersion+ "/";
	}
	/**
	 * Gets app subdomain
	 */
	public String getSubdomain() {
		return this.subdomain;
	}
	/**
	 * Gets app's name
	 */
	public String getAppName() {
		return this.appName;
	}
	/**
	 * Gets application's id
	 */
	public String getAppId() {
		return this.appId;
	}
	/**
	 * Gets API Key
	 */
	public String getApiKey() {
		return this.apiKey;
	}
	/**
	 * Gets application's source
	 */
	public String getAppSource() {
		return this.appSource;
	}
	/**
	 * Checks if account for the current SDK implementation is editable
	 */
	public boolean getCanEditAccount() {
		return this.canEditAccount;
	}
	/**
	 * Sets the external account associated to the fan to be editable or not
	 * @param canEditAccount 
	 */
	public void setCanEditAccount(boolean canEditAccount) {
		this.canEditAccount = canEditAccount;
	}
	/**
	 * Returns web URL for current digital location
	 */
	public String getBaseUrl() {
		return baseUrl;
	}
	/**
	 * Sets base URL for the digital location in case it is different from the default URL structure 
	 * @param baseUrl for digital location
	 */
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	
	/**
	 * Gets API URL corresponding to current digital location
	 * @return the base API URL
	 */
	public String getBaseApiUrl() {
		return baseApiUrl;
	}
	/**
	 * Sets API URL corresponding to current digital location
	 * @param baseApiUrl for digital location
	 */
	public void setBaseApiUrl(String baseApiUrl) {
		this.baseApiUrl = baseApiUrl;
	}

}
