/*
 * Builds query fragments for the interface-config mapping entity under an optional alias. TABLE
 * becomes the entity name plus " AS alias", and each property name gets an "alias." prefix. With a
 * null alias every field equals its constant unchanged.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXIntfConfigMapping_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String extKey;
  public final String mappingKey;
  public final String ssId;
  public final String typeUid;

  public BsiXIntfConfigMapping_aliased() {
    this(null);
  }

  public BsiXIntfConfigMapping_aliased(String alias) {
    // For alias "m", TABLE becomes "BsiXIntfConfigMapping AS m" and extKey becomes "m.extKey".
    String _aliasdef = (alias != null ? " AS " + alias : "");
    String _aliaspre = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = BsiXIntfConfigMapping_.TABLE + _aliasdef;
    this.compositeKey = _aliaspre + BsiXIntfConfigMapping_.compositeKey;
    this.extKey = _aliaspre + BsiXIntfConfigMapping_.extKey;
    this.mappingKey = _aliaspre + BsiXIntfConfigMapping_.mappingKey;
    this.ssId = _aliaspre + BsiXIntfConfigMapping_.ssId;
    this.typeUid = _aliaspre + BsiXIntfConfigMapping_.typeUid;
  }

  @Override
  public String toString() {
    // Returns the aliased entity name, so an instance can be concatenated straight into query
    // text.
    return TABLE;
  }
}
