// Stand-in for the host platform's AbstractSqlCodeType: a code type whose codes are kept in the code table; AbstractCoreCodeType reads them (BsiUc rows of its code type id, by sort code; a row whose parent is a code of the type is that code's child), in a server transaction, after any codes it declares as inner classes.
package com.drasavo.crm.shared.core.configuration.code;

public abstract class AbstractSqlCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
}
