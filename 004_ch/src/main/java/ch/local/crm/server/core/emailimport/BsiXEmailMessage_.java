/*
 * Metadata interface extending the base message metadata; the aliased class reads its TABLE name
 * to build table expressions.
 */
package ch.local.crm.server.core.emailimport;

import com.drasavo.crm.server.core.emailimport.BsiEmailMessage_;

public interface BsiXEmailMessage_ extends BsiEmailMessage_ {
  public static final String                                       TABLE                                  = "BsiXEmailMessage";
}
