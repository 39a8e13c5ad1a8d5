package org.landelia.spring.security.core;

import org.springframework.lang.Nullable;
import org.springframework.security.core.AuthenticatedPrincipal;

/**
 * A principal whose name attributes are normalized, whatever the source of the user.
 */
public interface NormalizedPrincipal extends AuthenticatedPrincipal {

  /**
   * The normalized first name, e.g. 'firstName'.
   *
   * @return the normalized first name
   */
  @Nullable
  String getFirstName();

  /**
   * The normalized last name, e.g. 'lastName'.
   *
   * @return the normalized last name
   */
  @Nullable
  String getLastName();

  /**
   * The normalized email, e.g. 'emailAddress@localhost'.
   *
   * @return the normalized email
   */
  @Nullable
  String getEmail();
}
