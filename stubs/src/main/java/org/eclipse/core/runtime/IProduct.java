// Stand-in for the host platform's IProduct: the product the server runs as (named in the settings).
package org.eclipse.core.runtime;

import org.osgi.framework.Bundle;

public interface IProduct {

  String getId();

  String getName();

  Bundle getDefiningBundle();
}
