/*
 * The search tag of a stored model: the model's id and type (a ModelEnum name), its title, and the
 * lower-case search text "list" that the search matches word by word. Each model carries its own as
 * _tags (one per model: a model stored again replaces its tag); Parceler writes it through Tags$$Parcelable.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Tags extends RealmObject implements Detachable<Tags> {

    @PrimaryKey
    private String id;
    private String type;
    private String title;
    private String list;

    public Tags() {
    }

    public Tags(Tags tags) {
        setId(tags.getId());
        setType(tags.getType());
        setTitle(tags.getTitle());
        setList(tags.getList());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    @Override
    public Tags getDetached() {
        return new Tags(this);
    }
}
