// Stand-in for the host platform's ICoreCode: a code of a platform code type (id is a Uid).
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.services.common.code.ICode;

public interface ICoreCode extends ICode<Uid> {
}
