// Stand-in for the host platform's IConvertibleToPersonKey: a key whose number is also the number of a person.
package com.drasavo.crm.shared.core.person;

public interface IConvertibleToPersonKey {

  PersonKey toPersonKey();
}
