// Stand-in for the host platform's AbstractNumberParameter: a database-stored configuration parameter with a number value.
package com.drasavo.crm.shared.core.configuration.parameter;

public abstract class AbstractNumberParameter<T extends Number> extends AbstractSqlParameter<T> {
}
