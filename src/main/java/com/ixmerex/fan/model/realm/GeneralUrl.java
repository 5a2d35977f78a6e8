/*
 * Pairs a URL string with a title as a Realm model. The copy constructor copies both strings, and
 * getDetached uses it to return an unmanaged copy.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.com_ixmerex_fan_model_realm_GeneralUrlRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GeneralUrl extends RealmObject implements Detachable<GeneralUrl>,
		com_ixmerex_fan_model_realm_GeneralUrlRealmProxyInterface
{
	private String url;
	private String title;

	/**
	 * Only Realm's proxy subclass passes the instanceof check and needs its object context
	 * injected; a plain object skips it.
	 */
	public GeneralUrl()
	{
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public GeneralUrl(GeneralUrl generalUrl)
	{
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// Both fields are immutable strings, so assigning them directly gives a full copy, with no
		// nested objects to detach.
		this.setUrl(generalUrl.getUrl());
		this.setTitle(generalUrl.getTitle());
	}

	public String getUrl() {
		return realmGet$url();
	}

	public void setUrl(String url) {
		realmSet$url(url);
	}

	public String getTitle() {
		return realmGet$title();
	}

	public void setTitle(String title) {
		realmSet$title(title);
	}

	@Override
	public GeneralUrl getDetached() {
		GeneralUrl generalUrl = new GeneralUrl(this);
		return generalUrl;
	}

	@Override
	public String realmGet$title() {
		return title;
	}

	@Override
	public String realmGet$url() {
		return url;
	}

	@Override
	public void realmSet$title(String title) {
		this.title = title;
	}

	@Override
	public void realmSet$url(String url) {
		this.url = url;
	}

}
