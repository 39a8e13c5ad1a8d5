package org.landelia.spring.security.ldaptive.userdetails;

import java.util.Collection;
import java.util.Collections;

import org.immutables.value.Value;
import org.landelia.spring.security.core.NormalizedPrincipal;
import org.springframework.lang.Nullable;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * The details of a user that comes from an LDAP directory, with its distinguished name and its
 * normalized names. Build one with {@code new LdaptiveUserDetails.Builder()}.
 */
@Value.Immutable
public interface LdaptiveUserDetails extends UserDetails, NormalizedPrincipal {

  /**
   * Get the distinguished name.
   *
   * @return the distinguished name
   */
  String getDn();

  /**
   * Gets the authorities, which are normally a list of grants.
   *
   * @return the authorities
   */
  @Override
  @Value.Default
  default Collection<? extends GrantedAuthority> getAuthorities() {
    return Collections.emptyList();
  }

  /**
   * The password.
   *
   * @return the password
   */
  @Override
  @Nullable
  String getPassword();

  /**
   * A unique identifier for the user.
   *
   * @return the username
   */
  @Override
  String getUsername();

  /**
   * Indicates whether the user's account has expired. An expired account cannot be
   * authenticated.
   *
   * @return {@code true} if the user's account is valid (ie non-expired),
   *     {@code false} if no longer valid (ie expired)
   */
  @Override
  @Value.Default
  default boolean isAccountNonExpired() {
    return true;
  }

  /**
   * Indicates whether the user is locked or unlocked. A locked user cannot be authenticated.
   *
   * @return {@code true} if the user is not locked, {@code false} otherwise
   */
  @Override
  @Value.Default
  default boolean isAccountNonLocked() {
    return true;
  }

  /**
   * Indicates whether the user's credentials (password) has expired. Expired credentials
   * prevent authentication.
   *
   * @return {@code true} if the user's credentials are valid (ie non-expired),
   *     {@code false} if no longer valid (ie expired)
   */
  @Override
  @Value.Default
  default boolean isCredentialsNonExpired() {
    return true;
  }

  /**
   * Indicates whether the user is enabled or disabled. A disabled user cannot be authenticated.
   *
   * @return {@code true} if the user is enabled, {@code false} otherwise
   */
  @Override
  @Value.Default
  default boolean isEnabled() {
    return true;
  }

  /**
   * Returns the principal name.
   *
   * @return the principal name
   */
  @Override
  @Value.Lazy
  default String getName() {
    return getUsername();
  }

  /**
   * Builds instances of {@link LdaptiveUserDetails}.
   */
  class Builder extends ImmutableLdaptiveUserDetails.Builder {}
}
