/*
 * Property and entity names of BsiXPcTelMap as plain strings for building queries.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXPcTelMap_ {
  String TABLE = "BsiXPcTelMap";
  String agentNo = "agentNo";
  String key = "key";
  String lastLogin = "lastLogin";
  String pcName = "pcName";
  String phoneInternal = "phoneInternal";
}
