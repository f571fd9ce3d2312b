/*
 * Builds the same property paths as BsiXNovisMonitoring_, but each instance prefixes them with an
 * optional alias, so several aliased references to the entity can be named in one query string.
 * All fields are fixed in the constructor.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisMonitoring_aliased
{
    public final String ALIAS;
    public final String TABLE;
    public final String customerKey;
    public final String customerKey_key0;
    public final String customerKey_typeId;
    public final String customerNo;
    public final String entityNameUid;
    public final String entityValue;
    public final String errorKey;
    public final String errorMessageUid;
    public final String evtCreate;
    public final String evtStatus;
    public final String key;
    public final String measureUid;
    public final String message;
    public final String novisId;
    public final String novisNameUid;
    public final String statusKey;
    public final String statusUid;
    public final String userKey;
    public final String username;

    public BsiXNovisMonitoring_aliased() {
        // Without an alias, every field equals the unprefixed constant in BsiXNovisMonitoring_,
        // and ALIAS is null.
        this(null);
    }

    public BsiXNovisMonitoring_aliased(final String __alias) {
        // With alias "m", TABLE becomes "BsiXNovisMonitoring AS m" and each property gets the
        // prefix "m.", so customerNo becomes "m.customerNo" and customerKey_key0 becomes
        // "m.customerKey.key0".
        final String identifierSegment = (__alias != null ? (" AS " + __alias) : "");
        final String attributeSegment = (__alias != null ? (__alias + ".") : "");
        this.ALIAS = __alias;
        this.TABLE = "BsiXNovisMonitoring" + identifierSegment;
        this.customerKey = attributeSegment + "customerKey";
        this.customerKey_key0 = attributeSegment + "customerKey" + ".key0";
        this.customerKey_typeId = attributeSegment + "customerKey" + ".typeId";
        this.customerNo = attributeSegment + "customerNo";
        this.entityNameUid = attributeSegment + "entityNameUid";
        this.entityValue = attributeSegment + "entityValue";
        this.errorKey = attributeSegment + "errorKey";
        this.errorMessageUid = attributeSegment + "errorMessageUid";
        this.evtCreate = attributeSegment + "evtCreate";
        this.evtStatus = attributeSegment + "evtStatus";
        this.key = attributeSegment + "key";
        this.measureUid = attributeSegment + "measureUid";
        this.message = attributeSegment + "message";
        this.novisId = attributeSegment + "novisId";
        this.novisNameUid = attributeSegment + "novisNameUid";
        this.statusKey = attributeSegment + "statusKey";
        this.statusUid = attributeSegment + "statusUid";
        this.userKey = attributeSegment + "userKey";
        this.username = attributeSegment + "username";
    }

    @Override
    public String toString() {
        // Returning TABLE lets an instance be concatenated straight into a query string as the
        // entity name together with its alias clause.
        return this.TABLE;
    }
}
