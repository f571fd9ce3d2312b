// Stand-in for the host platform's BsiServiceLineWeekday_aliased: property names of the service hours of a service line on one kind of day, qualified with an optional alias.
package com.drasavo.crm.server.core.process.serviceline;

public class BsiServiceLineWeekday_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String serviceLineKey;
  public final String weekdayUid;
  public final String evtFrom;
  public final String evtTo;

  public BsiServiceLineWeekday_aliased() {
    this(null);
  }

  public BsiServiceLineWeekday_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiServiceLineWeekday" + tableSuffix;
    serviceLineKey = attributePrefix + "serviceLineKey";
    weekdayUid = attributePrefix + "weekdayUid";
    evtFrom = attributePrefix + "evtFrom";
    evtTo = attributePrefix + "evtTo";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
