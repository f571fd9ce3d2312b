/*
 * Builds alias-prefixed property paths for BsiXAgent; with alias "a", TABLE is "BsiXAgent AS a"
 * and agentNo is "a.agentNo", while a null alias leaves the plain names.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("javadoc")
public class BsiXAgent_aliased{
  public final String TABLE;
  public final String ALIAS;

  public final String agentNo;
  public final String key;

  public BsiXAgent_aliased(){
    this(null);
  }

  public BsiXAgent_aliased(final String alias){

    final String SQL_AS = (alias != null ? " AS "+alias : "");
    final String PREFIX = (alias != null ? alias+"." : "");

    this.ALIAS = alias;
    this.TABLE = "BsiXAgent"+SQL_AS;

    this.agentNo = PREFIX+"agentNo";
    this.key = PREFIX+"key";
  }

  @Override
  public String toString(){
    return this.TABLE;
  }
}
