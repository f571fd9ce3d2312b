// Stand-in for the host platform's DefaultApplicationLanguageParameter: the language of the application where no other is given (default German).
package com.drasavo.crm.shared.core.configuration.parameter.implementation;

import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

public class DefaultApplicationLanguageParameter extends AbstractSqlParameter<Uid> {

  @Override
  protected Uid getConfiguredDefaultValue() {
    return LanguageCodeType.GermanCode.UID;
  }
}
