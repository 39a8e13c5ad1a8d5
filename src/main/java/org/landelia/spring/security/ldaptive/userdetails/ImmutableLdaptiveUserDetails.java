package org.landelia.spring.security.ldaptive.userdetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.landelia.spring.security.core.NormalizedPrincipal;
import org.immutables.value.Generated;
import org.springframework.lang.Nullable;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

@Generated(from = "LdaptiveUserDetails", generator = "Immutables")
final class ImmutableLdaptiveUserDetails
        implements LdaptiveUserDetails {
  private final String dn;
  private final Collection<? extends GrantedAuthority> authorities;
  private final @Nullable String password;
  private final String username;
  private final boolean accountNonExpired;
  private final boolean accountNonLocked;
  private final boolean credentialsNonExpired;
  private final boolean enabled;
  private final @Nullable String firstName;
  private final @Nullable String lastName;
  private final @Nullable String email;

  private ImmutableLdaptiveUserDetails(ImmutableLdaptiveUserDetails.Builder builder) {
    this.dn = builder.dn;
    this.password = builder.password;
    this.username = builder.username;
    this.firstName = builder.firstName;
    this.lastName = builder.lastName;
    this.email = builder.email;
    if (builder.authorities != null) {
      initShim.authorities(builder.authorities);
    }
    if (builder.accountNonExpiredIsSet()) {
      initShim.accountNonExpired(builder.accountNonExpired);
    }
    if (builder.accountNonLockedIsSet()) {
      initShim.accountNonLocked(builder.accountNonLocked);
    }
    if (builder.credentialsNonExpiredIsSet()) {
      initShim.credentialsNonExpired(builder.credentialsNonExpired);
    }
    if (builder.enabledIsSet()) {
      initShim.enabled(builder.enabled);
    }
    this.authorities = initShim.getAuthorities();
    this.accountNonExpired = initShim.isAccountNonExpired();
    this.accountNonLocked = initShim.isAccountNonLocked();
    this.credentialsNonExpired = initShim.isCredentialsNonExpired();
    this.enabled = initShim.isEnabled();
    this.initShim = null;
  }

  private ImmutableLdaptiveUserDetails(
      String dn,
      Collection<? extends GrantedAuthority> authorities,
      @Nullable String password,
      String username,
      boolean accountNonExpired,
      boolean accountNonLocked,
      boolean credentialsNonExpired,
      boolean enabled,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String email) {
    this.dn = dn;
    this.authorities = authorities;
    this.password = password;
    this.username = username;
    this.accountNonExpired = accountNonExpired;
    this.accountNonLocked = accountNonLocked;
    this.credentialsNonExpired = credentialsNonExpired;
    this.enabled = enabled;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.initShim = null;
  }

  @Generated(from = "LdaptiveUserDetails", generator = "Immutables")
  private final class InitShim {
    private byte authoritiesBuildStage = STAGE_UNINITIALIZED;
    private Collection<? extends GrantedAuthority> authorities;

    Collection<? extends GrantedAuthority> getAuthorities() {
      if (authoritiesBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (authoritiesBuildStage == STAGE_UNINITIALIZED) {
        authoritiesBuildStage = STAGE_INITIALIZING;
        Collection<? extends GrantedAuthority> computedValue = ImmutableLdaptiveUserDetails.this.getAuthoritiesInitialize();
        this.authorities = Objects.requireNonNull(computedValue, "authorities");
        authoritiesBuildStage = STAGE_INITIALIZED;
      }
      return this.authorities;
    }

    void authorities(Collection<? extends GrantedAuthority> value) {
      this.authorities = value;
      authoritiesBuildStage = STAGE_INITIALIZED;
    }

    private byte accountNonExpiredBuildStage = STAGE_UNINITIALIZED;
    private boolean accountNonExpired;

    boolean isAccountNonExpired() {
      if (accountNonExpiredBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (accountNonExpiredBuildStage == STAGE_UNINITIALIZED) {
        accountNonExpiredBuildStage = STAGE_INITIALIZING;
        boolean computedValue = ImmutableLdaptiveUserDetails.this.isAccountNonExpiredInitialize();
        this.accountNonExpired = computedValue;
        accountNonExpiredBuildStage = STAGE_INITIALIZED;
      }
      return this.accountNonExpired;
    }

    void accountNonExpired(boolean value) {
      this.accountNonExpired = value;
      accountNonExpiredBuildStage = STAGE_INITIALIZED;
    }

    private byte accountNonLockedBuildStage = STAGE_UNINITIALIZED;
    private boolean accountNonLocked;

    boolean isAccountNonLocked() {
      if (accountNonLockedBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (accountNonLockedBuildStage == STAGE_UNINITIALIZED) {
        accountNonLockedBuildStage = STAGE_INITIALIZING;
        boolean computedValue = ImmutableLdaptiveUserDetails.this.isAccountNonLockedInitialize();
        this.accountNonLocked = computedValue;
        accountNonLockedBuildStage = STAGE_INITIALIZED;
      }
      return this.accountNonLocked;
    }

    void accountNonLocked(boolean value) {
      this.accountNonLocked = value;
      accountNonLockedBuildStage = STAGE_INITIALIZED;
    }

    private byte credentialsNonExpiredBuildStage = STAGE_UNINITIALIZED;
    private boolean credentialsNonExpired;

    boolean isCredentialsNonExpired() {
      if (credentialsNonExpiredBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (credentialsNonExpiredBuildStage == STAGE_UNINITIALIZED) {
        credentialsNonExpiredBuildStage = STAGE_INITIALIZING;
        boolean computedValue = ImmutableLdaptiveUserDetails.this.isCredentialsNonExpiredInitialize();
        this.credentialsNonExpired = computedValue;
        credentialsNonExpiredBuildStage = STAGE_INITIALIZED;
      }
      return this.credentialsNonExpired;
    }

    void credentialsNonExpired(boolean value) {
      this.credentialsNonExpired = value;
      credentialsNonExpiredBuildStage = STAGE_INITIALIZED;
    }

    private byte enabledBuildStage = STAGE_UNINITIALIZED;
    private boolean enabled;

    boolean isEnabled() {
      if (enabledBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (enabledBuildStage == STAGE_UNINITIALIZED) {
        enabledBuildStage = STAGE_INITIALIZING;
        boolean computedValue = ImmutableLdaptiveUserDetails.this.isEnabledInitialize();
        this.enabled = computedValue;
        enabledBuildStage = STAGE_INITIALIZED;
      }
      return this.enabled;
    }

    void enabled(boolean value) {
      this.enabled = value;
      enabledBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (authoritiesBuildStage == STAGE_INITIALIZING) attributes.add("authorities");
      if (accountNonExpiredBuildStage == STAGE_INITIALIZING) attributes.add("accountNonExpired");
      if (accountNonLockedBuildStage == STAGE_INITIALIZING) attributes.add("accountNonLocked");
      if (credentialsNonExpiredBuildStage == STAGE_INITIALIZING) attributes.add("credentialsNonExpired");
      if (enabledBuildStage == STAGE_INITIALIZING) attributes.add("enabled");
      return "Cannot build LdaptiveUserDetails, attribute initializers form cycle " + attributes;
    }
  }

  private Collection<? extends GrantedAuthority> getAuthoritiesInitialize() {
    return LdaptiveUserDetails.super.getAuthorities();
  }

  private boolean isAccountNonExpiredInitialize() {
    return LdaptiveUserDetails.super.isAccountNonExpired();
  }

  private boolean isAccountNonLockedInitialize() {
    return LdaptiveUserDetails.super.isAccountNonLocked();
  }

  private boolean isCredentialsNonExpiredInitialize() {
    return LdaptiveUserDetails.super.isCredentialsNonExpired();
  }

  private boolean isEnabledInitialize() {
    return LdaptiveUserDetails.super.isEnabled();
  }

  private transient volatile InitShim initShim = new InitShim();

  /**
   * Get the distinguished name.
   *
   * @return the distinguished name
   */
  @Override
  public String getDn() {
    return dn;
  }

  /**
   * Gets the authorities, which are normally a list of grants.
   *
   * @return the authorities
   */
  @Override
  public Collection<? extends GrantedAuthority> getAuthorities() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getAuthorities()
        : this.authorities;
  }

  /**
   * The password.
   *
   * @return the password
   */
  @Override
  public @Nullable String getPassword() {
    return password;
  }

  /**
   * A unique identifier for the user.
   *
   * @return the username
   */
  @Override
  public String getUsername() {
    return username;
  }

  /**
   * Indicates whether the user's account has expired. An expired account cannot be
   * authenticated.
   *
   * @return {@code true} if the user's account is valid (ie non-expired),
   *     {@code false} if no longer valid (ie expired)
   */
  @Override
  public boolean isAccountNonExpired() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isAccountNonExpired()
        : this.accountNonExpired;
  }

  /**
   * Indicates whether the user is locked or unlocked. A locked user cannot be authenticated.
   *
   * @return {@code true} if the user is not locked, {@code false} otherwise
   */
  @Override
  public boolean isAccountNonLocked() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isAccountNonLocked()
        : this.accountNonLocked;
  }

  /**
   * Indicates whether the user's credentials (password) has expired. Expired credentials
   * prevent authentication.
   *
   * @return {@code true} if the user's credentials are valid (ie non-expired),
   *     {@code false} if no longer valid (ie expired)
   */
  @Override
  public boolean isCredentialsNonExpired() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isCredentialsNonExpired()
        : this.credentialsNonExpired;
  }

  /**
   * Indicates whether the user is enabled or disabled. A disabled user cannot be authenticated.
   *
   * @return {@code true} if the user is enabled, {@code false} otherwise
   */
  @Override
  public boolean isEnabled() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isEnabled()
        : this.enabled;
  }

  /**
   * The normalized first name, e.g. 'firstName'.
   *
   * @return the normalized first name
   */
  @Override
  public @Nullable String getFirstName() {
    return firstName;
  }

  /**
   * The normalized last name, e.g. 'lastName'.
   *
   * @return the normalized last name
   */
  @Override
  public @Nullable String getLastName() {
    return lastName;
  }

  /**
   * The normalized email, e.g. 'emailAddress@localhost;.
   *
   * @return the normalized email
   */
  @Override
  public @Nullable String getEmail() {
    return email;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdaptiveUserDetails#getDn()
   * dn} attribute.
   * An equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value A new value for dn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withDn(String value) {
    String newValue = Objects.requireNonNull(value, "dn");
    if (this.dn.equals(newValue)) return this;
    return new ImmutableLdaptiveUserDetails(
        newValue,
        this.authorities,
        this.password,
        this.username,
        this.accountNonExpired,
        this.accountNonLocked,
        this.credentialsNonExpired,
        this.enabled,
        this.firstName,
        this.lastName,
        this.email);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdaptiveUserDetails#getAuthorities()
   * authorities} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value A new value for authorities
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withAuthorities(Collection<? extends GrantedAuthority> value) {
    if (this.authorities == value) return this;
    Collection<? extends GrantedAuthority> newValue = Objects.requireNonNull(value, "authorities");
    return new ImmutableLdaptiveUserDetails(
        this.dn,
        newValue,
        this.password,
        this.username,
        this.accountNonExpired,
        this.accountNonLocked,
        this.credentialsNonExpired,
        this.enabled,
        this.firstName,
        this.lastName,
        this.email);
  }

  /**
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link LdaptiveUserDetails#getPassword()
   * password} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value A new value for password (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withPassword(@Nullable String value) {
    if (Objects.equals(this.password, value)) return this;
    return new ImmutableLdaptiveUserDetails(
        this.dn,
        this.authorities,
        value,
        this.username,
        this.accountNonExpired,
        this.accountNonLocked,
        this.credentialsNonExpired,
        this.enabled,
        this.firstName,
        this.lastName,
        this.email);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdaptiveUserDetails#getUsername()
   * username} attribute.
   * An equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value A new value for username
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withUsername(String value) {
    String newValue = Objects.requireNonNull(value, "username");
    if (this.username.equals(newValue)) return this;
    return new ImmutableLdaptiveUserDetails(
        this.dn,
        this.authorities,
        this.password,
        newValue,
        this.accountNonExpired,
        this.accountNonLocked,
        this.credentialsNonExpired,
        this.enabled,
        this.firstName,
        this.lastName,
        this.email);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdaptiveUserDetails#isAccountNonExpired()
   * accountNonExpired} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for accountNonExpired
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withAccountNonExpired(boolean value) {
    if (this.accountNonExpired == value) return this;
    return new ImmutableLdaptiveUserDetails(
        this.dn,
        this.authorities,
        this.password,
        this.username,
        value,
        this.accountNonLocked,
        this.credentialsNonExpired,
        this.enabled,
        this.firstName,
        this.lastName,
        this.email);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdaptiveUserDetails#isAccountNonLocked()
   * accountNonLocked} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for accountNonLocked
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withAccountNonLocked(boolean value) {
    if (this.accountNonLocked == value) return this;
    return new ImmutableLdaptiveUserDetails(
        this.dn,
        this.authorities,
        this.password,
        this.username,
        this.accountNonExpired,
        value,
        this.credentialsNonExpired,
        this.enabled,
        this.firstName,
        this.lastName,
        this.email);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdaptiveUserDetails#isCredentialsNonExpired()
   * credentialsNonExpired} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for credentialsNonExpired
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withCredentialsNonExpired(boolean value) {
    if (this.credentialsNonExpired == value) return this;
    return new ImmutableLdaptiveUserDetails(
        this.dn,
        this.authorities,
        this.password,
        this.username,
        this.accountNonExpired,
        this.accountNonLocked,
        value,
        this.enabled,
        this.firstName,
        this.lastName,
        this.email);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdaptiveUserDetails#isEnabled()
   * enabled} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for enabled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withEnabled(boolean value) {
    if (this.enabled == value) return this;
    return new ImmutableLdaptiveUserDetails(
        this.dn,
        this.authorities,
        this.password,
        this.username,
        this.accountNonExpired,
        this.accountNonLocked,
        this.credentialsNonExpired,
        value,
        this.firstName,
        this.lastName,
        this.email);
  }

  /**
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link LdaptiveUserDetails#getFirstName()
   * firstName} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value A new value for firstName (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withFirstName(@Nullable String value) {
    if (Objects.equals(this.firstName, value)) return this;
    return new ImmutableLdaptiveUserDetails(
        this.dn,
        this.authorities,
        this.password,
        this.username,
        this.accountNonExpired,
        this.accountNonLocked,
        this.credentialsNonExpired,
        this.enabled,
        value,
        this.lastName,
        this.email);
  }

  /**
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link LdaptiveUserDetails#getLastName()
   * lastName} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value A new value for lastName (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withLastName(@Nullable String value) {
    if (Objects.equals(this.lastName, value)) return this;
    return new ImmutableLdaptiveUserDetails(
        this.dn,
        this.authorities,
        this.password,
        this.username,
        this.accountNonExpired,
        this.accountNonLocked,
        this.credentialsNonExpired,
        this.enabled,
        this.firstName,
        value,
        this.email);
  }

  /**
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link LdaptiveUserDetails#getEmail()
   * email} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value A new value for email (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdaptiveUserDetails withEmail(@Nullable String value) {
    if (Objects.equals(this.email, value)) return this;
    return new ImmutableLdaptiveUserDetails(
        this.dn,
        this.authorities,
        this.password,
        this.username,
        this.accountNonExpired,
        this.accountNonLocked,
        this.credentialsNonExpired,
        this.enabled,
        this.firstName,
        this.lastName,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLdaptiveUserDetails} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLdaptiveUserDetails
        && equalsByValue((ImmutableLdaptiveUserDetails) another);
  }

  private boolean equalsByValue(ImmutableLdaptiveUserDetails another) {
    return dn.equals(another.dn)
        && authorities.equals(another.authorities)
        && Objects.equals(password, another.password)
        && username.equals(another.username)
        && accountNonExpired == another.accountNonExpired
        && accountNonLocked == another.accountNonLocked
        && credentialsNonExpired == another.credentialsNonExpired
        && enabled == another.enabled
        && Objects.equals(firstName, another.firstName)
        && Objects.equals(lastName, another.lastName)
        && Objects.equals(email, another.email);
  }

  /**
   * Computes a hash code from attributes: {@code dn}, {@code authorities}, {@code password}, {@code username}, {@code accountNonExpired}, {@code accountNonLocked}, {@code credentialsNonExpired}, {@code enabled}, {@code firstName}, {@code lastName}, {@code email}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + dn.hashCode();
    h += (h << 5) + authorities.hashCode();
    h += (h << 5) + Objects.hashCode(password);
    h += (h << 5) + username.hashCode();
    h += (h << 5) + Boolean.hashCode(accountNonExpired);
    h += (h << 5) + Boolean.hashCode(accountNonLocked);
    h += (h << 5) + Boolean.hashCode(credentialsNonExpired);
    h += (h << 5) + Boolean.hashCode(enabled);
    h += (h << 5) + Objects.hashCode(firstName);
    h += (h << 5) + Objects.hashCode(lastName);
    h += (h << 5) + Objects.hashCode(email);
    return h;
  }

  /**
   * Prints the immutable value {@code LdaptiveUserDetails} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "LdaptiveUserDetails{"
        + "dn=" + dn
        + ", authorities=" + authorities
        + ", password=" + (password != null ? "[PROTECTED]" : null)
        + ", username=" + username
        + ", accountNonExpired=" + accountNonExpired
        + ", accountNonLocked=" + accountNonLocked
        + ", credentialsNonExpired=" + credentialsNonExpired
        + ", enabled=" + enabled
        + ", firstName=" + firstName
        + ", lastName=" + lastName
        + ", email=" + email
        + "}";
  }

  private static final long NAME_LAZY_INIT_BIT = 0x1L;
  private transient volatile long lazyInitBitmap;

  private transient String name;

  /**
   * Returns the principal name.
   *
   * @return the principal name
   */
  @Override
  public String getName() {
    if ((lazyInitBitmap & NAME_LAZY_INIT_BIT) == 0) {
      synchronized (this) {
        if ((lazyInitBitmap & NAME_LAZY_INIT_BIT) == 0) {
          this.name = Objects.requireNonNull(LdaptiveUserDetails.super.getName(), "name");
          lazyInitBitmap |= NAME_LAZY_INIT_BIT;
        }
      }
    }
    return name;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private static final long serialVersionUID = 1L;

  /**
   * Creates an immutable copy of a {@link LdaptiveUserDetails} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LdaptiveUserDetails instance
   */
  public static LdaptiveUserDetails copyOf(LdaptiveUserDetails instance) {
    if (instance instanceof ImmutableLdaptiveUserDetails) {
      return (ImmutableLdaptiveUserDetails) instance;
    }
    return new LdaptiveUserDetails.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link LdaptiveUserDetails LdaptiveUserDetails}. Initialize attributes and then invoke the
   * {@link #build()} method to create an immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LdaptiveUserDetails", generator = "Immutables")
  public static class Builder {
    private static final long INIT_BIT_DN = 0x1L;
    private static final long INIT_BIT_USERNAME = 0x2L;
    private static final long OPT_BIT_ACCOUNT_NON_EXPIRED = 0x1L;
    private static final long OPT_BIT_ACCOUNT_NON_LOCKED = 0x2L;
    private static final long OPT_BIT_CREDENTIALS_NON_EXPIRED = 0x4L;
    private static final long OPT_BIT_ENABLED = 0x8L;
    private long initBits = 0x3L;
    private long optBits;

    private String dn;
    private Collection<? extends GrantedAuthority> authorities;
    private String password;
    private String username;
    private boolean accountNonExpired;
    private boolean accountNonLocked;
    private boolean credentialsNonExpired;
    private boolean enabled;
    private String firstName;
    private String lastName;
    private String email;

    /**
     * Creates a builder for {@link LdaptiveUserDetails LdaptiveUserDetails} instances.
     * <pre>
     * {@code
     * LdaptiveUserDetails.Builder builder = new LdaptiveUserDetails.Builder();
     * }
     * </pre>
     */
    public Builder() {
      if (!(this instanceof LdaptiveUserDetails.Builder)) {
        throw new UnsupportedOperationException("Use: new LdaptiveUserDetails.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code org.landelia.spring.security.core.NormalizedPrincipal} instance.
     * Normalized attributes as {@code lastName}, {@code firstName}, {@code email} are collected from the instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @SuppressWarnings("Duplicates")
    public final LdaptiveUserDetails.Builder from(NormalizedPrincipal instance) {
      Objects.requireNonNull(instance, "instance");
      mergeInternal(instance);
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code LdaptiveUserDetails} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @SuppressWarnings("Duplicates")
    public final LdaptiveUserDetails.Builder from(LdaptiveUserDetails instance) {
      Objects.requireNonNull(instance, "instance");
      mergeInternal(instance);
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code org.springframework.security.core.userdetails.UserDetails} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @SuppressWarnings("Duplicates")
    public final LdaptiveUserDetails.Builder from(UserDetails instance) {
      Objects.requireNonNull(instance, "instance");
      mergeInternal(instance);
      return (LdaptiveUserDetails.Builder) this;
    }

    private void mergeInternal(Object object) {
      long bits = 0;
      if (object instanceof NormalizedPrincipal) {
        NormalizedPrincipal instance = (NormalizedPrincipal) object;
        if ((bits & 0x1L) == 0) {
          String lastNameValue = instance.getLastName();
          if (lastNameValue != null) {
            lastName(lastNameValue);
          }
          bits |= 0x1L;
        }
        if ((bits & 0x10L) == 0) {
          String firstNameValue = instance.getFirstName();
          if (firstNameValue != null) {
            firstName(firstNameValue);
          }
          bits |= 0x10L;
        }
        if ((bits & 0x80L) == 0) {
          String emailValue = instance.getEmail();
          if (emailValue != null) {
            email(emailValue);
          }
          bits |= 0x80L;
        }
      }
      if (object instanceof LdaptiveUserDetails) {
        LdaptiveUserDetails instance =  (LdaptiveUserDetails) object;
        if ((bits & 0x1L) == 0) {
          String lastNameValue = instance.getLastName();
          if (lastNameValue != null) {
            lastName(lastNameValue);
          }
          bits |= 0x1L;
        }
        if ((bits & 0x10L) == 0) {
          String firstNameValue = instance.getFirstName();
          if (firstNameValue != null) {
            firstName(firstNameValue);
          }
          bits |= 0x10L;
        }
        if ((bits & 0x20L) == 0) {
          String passwordValue = instance.getPassword();
          if (passwordValue != null) {
            password(passwordValue);
          }
          bits |= 0x20L;
        }
        if ((bits & 0x2L) == 0) {
          credentialsNonExpired(instance.isCredentialsNonExpired());
          bits |= 0x2L;
        }
        dn(instance.getDn());
        if ((bits & 0x40L) == 0) {
          accountNonExpired(instance.isAccountNonExpired());
          bits |= 0x40L;
        }
        if ((bits & 0x4L) == 0) {
          authorities(instance.getAuthorities());
          bits |= 0x4L;
        }
        if ((bits & 0x8L) == 0) {
          enabled(instance.isEnabled());
          bits |= 0x8L;
        }
        if ((bits & 0x80L) == 0) {
          String emailValue = instance.getEmail();
          if (emailValue != null) {
            email(emailValue);
          }
          bits |= 0x80L;
        }
        if ((bits & 0x100L) == 0) {
          username(instance.getUsername());
          bits |= 0x100L;
        }
        if ((bits & 0x200L) == 0) {
          accountNonLocked(instance.isAccountNonLocked());
          bits |= 0x200L;
        }
      }
      if (object instanceof UserDetails) {
        UserDetails instance =  (UserDetails) object;
        if ((bits & 0x20L) == 0) {
          String passwordValue = instance.getPassword();
          if (passwordValue != null) {
            password(passwordValue);
          }
          bits |= 0x20L;
        }
        if ((bits & 0x2L) == 0) {
          credentialsNonExpired(instance.isCredentialsNonExpired());
          bits |= 0x2L;
        }
        if ((bits & 0x40L) == 0) {
          accountNonExpired(instance.isAccountNonExpired());
          bits |= 0x40L;
        }
        if ((bits & 0x4L) == 0) {
          authorities(instance.getAuthorities());
          bits |= 0x4L;
        }
        if ((bits & 0x8L) == 0) {
          enabled(instance.isEnabled());
          bits |= 0x8L;
        }
        if ((bits & 0x100L) == 0) {
          username(instance.getUsername());
          bits |= 0x100L;
        }
        if ((bits & 0x200L) == 0) {
          accountNonLocked(instance.isAccountNonLocked());
          bits |= 0x200L;
        }
      }
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#getDn() dn} attribute.
     * @param dn The value for dn 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder dn(String dn) {
      this.dn = Objects.requireNonNull(dn, "dn");
      initBits &= ~INIT_BIT_DN;
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#getAuthorities() authorities} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link LdaptiveUserDetails#getAuthorities() authorities}.</em>
     * @param authorities The value for authorities 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder authorities(Collection<? extends GrantedAuthority> authorities) {
      this.authorities = Objects.requireNonNull(authorities, "authorities");
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#getPassword() password} attribute.
     * @param password The value for password (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder password(@Nullable String password) {
      this.password = password;
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#getUsername() username} attribute.
     * @param username The value for username 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder username(String username) {
      this.username = Objects.requireNonNull(username, "username");
      initBits &= ~INIT_BIT_USERNAME;
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#isAccountNonExpired() accountNonExpired} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link LdaptiveUserDetails#isAccountNonExpired() accountNonExpired}.</em>
     * @param accountNonExpired The value for accountNonExpired 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder accountNonExpired(boolean accountNonExpired) {
      this.accountNonExpired = accountNonExpired;
      optBits |= OPT_BIT_ACCOUNT_NON_EXPIRED;
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#isAccountNonLocked() accountNonLocked} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link LdaptiveUserDetails#isAccountNonLocked() accountNonLocked}.</em>
     * @param accountNonLocked The value for accountNonLocked 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder accountNonLocked(boolean accountNonLocked) {
      this.accountNonLocked = accountNonLocked;
      optBits |= OPT_BIT_ACCOUNT_NON_LOCKED;
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#isCredentialsNonExpired() credentialsNonExpired} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link LdaptiveUserDetails#isCredentialsNonExpired() credentialsNonExpired}.</em>
     * @param credentialsNonExpired The value for credentialsNonExpired 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder credentialsNonExpired(boolean credentialsNonExpired) {
      this.credentialsNonExpired = credentialsNonExpired;
      optBits |= OPT_BIT_CREDENTIALS_NON_EXPIRED;
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#isEnabled() enabled} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link LdaptiveUserDetails#isEnabled() enabled}.</em>
     * @param enabled The value for enabled 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      optBits |= OPT_BIT_ENABLED;
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#getFirstName() firstName} attribute.
     * @param firstName The value for firstName (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder firstName(@Nullable String firstName) {
      this.firstName = firstName;
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#getLastName() lastName} attribute.
     * @param lastName The value for lastName (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder lastName(@Nullable String lastName) {
      this.lastName = lastName;
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Initializes the value for the {@link LdaptiveUserDetails#getEmail() email} attribute.
     * @param email The value for email (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final LdaptiveUserDetails.Builder email(@Nullable String email) {
      this.email = email;
      return (LdaptiveUserDetails.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableLdaptiveUserDetails ImmutableLdaptiveUserDetails}.
     * @return An immutable instance of LdaptiveUserDetails
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LdaptiveUserDetails build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLdaptiveUserDetails(this);
    }

    private boolean accountNonExpiredIsSet() {
      return (optBits & OPT_BIT_ACCOUNT_NON_EXPIRED) != 0;
    }

    private boolean accountNonLockedIsSet() {
      return (optBits & OPT_BIT_ACCOUNT_NON_LOCKED) != 0;
    }

    private boolean credentialsNonExpiredIsSet() {
      return (optBits & OPT_BIT_CREDENTIALS_NON_EXPIRED) != 0;
    }

    private boolean enabledIsSet() {
      return (optBits & OPT_BIT_ENABLED) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DN) != 0) attributes.add("dn");
      if ((initBits & INIT_BIT_USERNAME) != 0) attributes.add("username");
      return "Cannot build LdaptiveUserDetails, some of required attributes are not set " + attributes;
    }
  }
}
