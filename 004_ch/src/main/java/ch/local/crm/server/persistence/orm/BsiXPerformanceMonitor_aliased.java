/*
 * Produces BsiXPerformanceMonitor entity and property names prefixed by an optional alias, all
 * fixed when the instance is built.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXPerformanceMonitor_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String evtClient;
  public final String evtServer;
  public final String host;
  public final String key;
  public final String lastServiceCalls;
  public final String networkLatency;
  public final String serverExecutionTime;
  public final String username;
  
  public BsiXPerformanceMonitor_aliased(){
    this(null);
  }
  
  public BsiXPerformanceMonitor_aliased(final String alias){
    // For alias "p", TABLE reads "BsiXPerformanceMonitor AS p" and host reads "p.host"; a null
    // alias gives the bare names of BsiXPerformanceMonitor_.
    String tableAliasPostfix = (alias!=null ? (" AS "+alias) : "");
    String tableAliasPrefix = (alias!=null ? (alias+".") : "");
        
    ALIAS = alias;
        
    TABLE = "BsiXPerformanceMonitor"+tableAliasPostfix;
    evtClient = tableAliasPrefix+"evtClient";
    evtServer = tableAliasPrefix+"evtServer";
    host = tableAliasPrefix+"host";
    key = tableAliasPrefix+"key";
    lastServiceCalls = tableAliasPrefix+"lastServiceCalls";
    networkLatency = tableAliasPrefix+"networkLatency";
    serverExecutionTime = tableAliasPrefix+"serverExecutionTime";
    username = tableAliasPrefix+"username";
  }
  
  /**
   * Returns the table clause, so the object can be placed directly in query text.
   */
  @Override
  public String toString(){
    return TABLE;
  }
}
