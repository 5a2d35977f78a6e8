/*
 * The view of the federated entrance screen, which a FederatedEntrancePresenter drives.
 */
package com.dranotix.presencesdk.entrance;

public interface FederatedEntranceView {
}
