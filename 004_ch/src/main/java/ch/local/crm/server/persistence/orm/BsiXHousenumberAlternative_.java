/*
 * Names the entity and each of its mapped properties, including the mapping-only joinHousenumber
 * path, as string constants for use in query text.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXHousenumberAlternative_ {
  String TABLE = "BsiXHousenumberAlternative";

  String joinHousenumber = "joinHousenumber";

  String alternativeName = "alternativeName";

  String key = "key";

  String housenumberAlternativeHash = "housenumberAlternativeHash";

  String housenumberKey = "housenumberKey";

}
