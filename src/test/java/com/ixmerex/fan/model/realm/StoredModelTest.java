/*
 * Exercises the Realm behaviour that DataService builds on, using the default Realm of the
 * Robolectric application. Each test starts from a store whose five model classes were emptied in
 * one transaction. It saves Team objects, each with its own Tags and logo Attachment, through
 * copyToRealmOrUpdate. It then checks upserts by primary key, cancelled transactions, the
 * precedence and grouping of query conditions, sorting, and that copyFromRealm returns objects
 * detached from the store.
 */
package com.ixmerex.fan.model.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the stored model that DataService's saves, queries and fetches rest on, in the calls
 * that DataService makes.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredModelTest {

    /**
     * Opened in openEmptyStore and closed in close for every test, because each getDefaultInstance
     * must be matched by a close.
     */
    private Realm realm;

    @Before
    public void openEmptyStore() {
        Realm.init(RuntimeEnvironment.getApplication());
        realm = Realm.getDefaultInstance();
        // Deletes must run inside a transaction. Emptying these classes keeps records from an
        // earlier test out of the counts below.
        realm.beginTransaction();
        for (Class<? extends RealmObject> clazz : List.of(Team.class, Tags.class, Attachment.class,
                StatisticLeader.class, Place.class)) {
            realm.delete(clazz);
        }
        realm.commitTransaction();
    }

    @After
    public void close() {
        realm.close();
    }

    /**
     * Builds an unmanaged team whose Tags share the team's id and whose logo id is derived from
     * it, so two saves of one id hit the same three primary keys. Example: team("t1", "Eagles",
     * ...) gets tags "eagles basketball" and the logo id "logo-t1".
     */
    private static Team team(String id, String name, int displayOrder, Boolean hidden, String arenaId) {
        Team team = new Team();
        team.setId(id);
        team.setName(name);
        team.setDisplayOrder(displayOrder);
        team.setHidden(hidden);
        team.setArenaId(arenaId);
        Tags tags = new Tags();
        tags.setId(id);
        tags.setType("TEAM");
        // Lower-cased so that the later contains("list", "hawks") query matches the renamed team.
        tags.setList(name.toLowerCase() + " basketball");
        team.set_tags(tags);
        Attachment logo = new Attachment();
        logo.setId("logo-" + id);
        logo.setUrl("http://127.0.0.1/" + name);
        team.setLogoImage(logo);
        return team;
    }

    /**
     * Each save commits on its own, so a later failure in the same test can't roll it back.
     */
    private void save(RealmObject object) {      // DataService.saveRealmObject / update
        realm.beginTransaction();
        // Replaces any stored record with the same primary key and follows the links, so the logo
        // and the tags are upserted along with the team.
        realm.copyToRealmOrUpdate(object);
        realm.commitTransaction();
    }

    @Test
    public void savingAgainUnderTheSamePrimaryKeyUpdatesTheStoredRecordAndItsLinks() {
        save(team("t1", "Eagles", 1, null, "a1"));
        Team renamed = team("t1", "Hawks", 1, null, "a1");
        renamed.getLogoImage().setUrl("http://127.0.0.1/new");
        save(renamed);

        // Still one team, because the second save updated t1 in place instead of adding a row.
        assertEquals(1, realm.where(Team.class).count());
        assertEquals("Hawks", realm.where(Team.class).equalTo("id", "t1").findFirst().getName());
        assertEquals(1, realm.where(Attachment.class).count());     // the logo, upserted by its own key
        assertEquals("http://127.0.0.1/new", realm.where(Attachment.class).findFirst().getUrl());
        // each saved model's tags are stored on their own, for the search (searchTagsForDefaultArena)
        assertEquals("TEAM", realm.where(Tags.class).contains("list", "hawks").findFirst().getType());

        try {   // a record without a primary key can't be updated (DataService logs and cancels)
            realm.beginTransaction();
            // Throws IllegalArgumentException for this class. The transaction it opened must still
            // be cancelled, or the next beginTransaction fails.
            realm.copyToRealmOrUpdate(new StatisticLeader());
            fail();
        } catch (IllegalArgumentException expected) {
            realm.cancelTransaction();
        }
        realm.beginTransaction();   // a cancelled transaction leaves nothing of what it stored
        realm.copyToRealmOrUpdate(team("t2", "Owls", 2, null, "a1"));
        realm.cancelTransaction();
        assertEquals(1, realm.where(Team.class).count());
    }

    @Test
    public void queriesFilterGroupAndSortByFieldName() {
        // The hidden flag takes all three states here: t1 is null, t2 and t4 are false, and only
        // t3 is true.
        save(team("t1", "eagles", 2, null, "a1"));
        save(team("t2", "Bears", 2, false, "a2"));
        save(team("t3", "Hidden", 1, true, "a1"));
        save(team("t4", "Cubs", 1, false, "a1"));

        // fetchAllTeamsForSegmentManager: visible teams by display order, then name
        List<Team> visible = realm.where(Team.class).notEqualTo("hideTeamFromApp", true).or()
                .isNull("hideTeamFromApp").findAll().sort("displayOrder", Sort.ASCENDING, "name", Sort.ASCENDING);
        // Trace: t3 is left out; display order 1 gives Cubs, and display order 2 gives Bears then
        // eagles by name.
        List<String> names = new ArrayList<>();
        for (Team team : visible) {
            names.add(team.getName());
        }
        assertEquals(List.of("Cubs", "Bears", "eagles"), names);

        // "a and b or c" is "(a and b) or c"; a group brackets an alternative
        assertEquals(3, realm.where(Team.class).equalTo("arenaId", "a1").equalTo("hideTeamFromApp", false)
                .or().isNull("hideTeamFromApp").or().equalTo("id", "t3").count());
        // Inside the group, flag false matches t2 and t4 and the id matches t2. Anded with arena
        // a1, only t4 remains.
        assertEquals(1, realm.where(Team.class).equalTo("arenaId", "a1").beginGroup()
                .equalTo("hideTeamFromApp", false).or().in("id", new String[]{"t2"}).endGroup().count());
        // t3 comes first, so names sort without regard to case: Hidden, eagles, Cubs, Bears. A
        // plain code-point order would put lower-case "eagles" first.
        assertEquals("t3", realm.where(Team.class).findAll().sort("name", Sort.DESCENDING).first().getId());

        try {   // isTagInDefaultArena: a type without the field counts as in the arena
            // Tags has no arenaId field, so Realm rejects the query with IllegalArgumentException
            // instead of returning an empty result.
            realm.where(Tags.class).equalTo("arenaId", "a1").findAll();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void copiesFromTheStoreAreDetached() {
        Team team = team("t1", "Eagles", 1, null, "a1");
        // Gives the team a list to add the leader to before it is saved.
        team.setLeaders(new RealmList<>());
        StatisticLeader leader = new StatisticLeader();
        leader.setId("p1");
        team.getLeaders().add(leader);
        save(team);

        Team stored = realm.where(Team.class).findFirst();
        // copyFromRealm makes an unmanaged deep copy. The setters below work outside a transaction
        // and change only the copy, its linked logo and leader included.
        Team copy = realm.copyFromRealm(stored);
        copy.setName("Changed");
        copy.getLogoImage().setUrl("changed");
        copy.getLeaders().get(0).setId("p2");
        copy.getLeaders().clear();

        // Reading from the store again shows none of the copy's changes, the cleared list among
        // them.
        Team again = realm.copyFromRealm(realm.where(Team.class).equalTo("id", "t1").findFirst());
        assertEquals("Eagles", again.getName());
        assertEquals("http://127.0.0.1/Eagles", again.getLogoImage().getUrl());
        assertEquals("p1", again.getLeaders().get(0).getId());
        // Each copy gets its own Attachment object instead of the managed one.
        assertNotSame(stored.getLogoImage(), again.getLogoImage());
        // lists the server left out are stored empty, so the copy constructors can walk them
        assertEquals(0, again.getStandings().size());
        // The result of ModelUtil.detach still holds the leader saved at the start.
        assertEquals("p1", ModelUtil.detach(again).getLeaders().get(0).getId());
        // An unknown id makes findFirst return null rather than throw.
        assertNull(realm.where(Team.class).equalTo("id", "t9").findFirst());
    }
}
