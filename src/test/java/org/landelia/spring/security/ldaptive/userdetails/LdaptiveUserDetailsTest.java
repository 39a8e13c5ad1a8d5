/*
 * Tests the Immutables-generated LdaptiveUserDetails: building with values and defaults, rejecting
 * missing or null required attributes, and merging from other principals. It also covers copying,
 * with-methods, equality, password masking in toString and Java serialization. Most tests start
 * from sample(), which sets every attribute, or from a minimal instance that has only dn and
 * username.
 */
package org.landelia.spring.security.ldaptive.userdetails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.landelia.spring.security.core.NormalizedPrincipal;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;

class LdaptiveUserDetailsTest {

  private static final String DN = "uid=jdoe,ou=people,dc=example,dc=org";

  /**
   * accountNonLocked is set to false, against its default of true, so tests can tell a given value
   * from a fallback.
   */
  private static LdaptiveUserDetails sample() {
    return new LdaptiveUserDetails.Builder()
        .dn(DN)
        .username("jdoe")
        .password("secret")
        .authorities(List.of(new SimpleGrantedAuthority("ROLE_USER")))
        .accountNonLocked(false)
        .firstName("John")
        .lastName("Doe")
        .email("jdoe@example.org")
        .build();
  }

  @Test
  void buildsGivenValuesAndFallsBackOnDefaults() {
    LdaptiveUserDetails details = sample();
    assertEquals(DN, details.getDn());
    assertEquals("jdoe", details.getUsername());
    assertEquals("secret", details.getPassword());
    assertEquals(List.of(new SimpleGrantedAuthority("ROLE_USER")), details.getAuthorities());
    assertFalse(details.isAccountNonLocked());
    assertEquals("John", details.getFirstName());
    assertEquals("Doe", details.getLastName());
    assertEquals("jdoe@example.org", details.getEmail());

    // Only dn and username are required, so this minimal build shows the defaults: empty
    // authorities, all four account flags true, null nullable fields and getName() derived from
    // the username.
    LdaptiveUserDetails plain = new LdaptiveUserDetails.Builder().dn(DN).username("jdoe").build();
    assertTrue(plain.getAuthorities().isEmpty());
    assertTrue(plain.isAccountNonExpired());
    assertTrue(plain.isAccountNonLocked());
    assertTrue(plain.isCredentialsNonExpired());
    assertTrue(plain.isEnabled());
    assertNull(plain.getPassword());
    assertNull(plain.getFirstName());
    assertEquals("jdoe", plain.getName());
  }

  @Test
  void refusesMissingRequiredAttributes() {
    // With nothing set, the message lists both required attributes, dn and username, in that
    // order.
    IllegalStateException missing = assertThrows(IllegalStateException.class,
        () -> new LdaptiveUserDetails.Builder().build());
    assertTrue(missing.getMessage().endsWith("[dn, username]"), missing.getMessage());
    // The builder rejects null for a non-nullable attribute at the setter, before build() is
    // reached.
    assertThrows(NullPointerException.class, () -> new LdaptiveUserDetails.Builder().dn(null));
  }

  @Test
  void mergesUserDetailsAndNormalizedPrincipal() {
    UserDetails user = User.withUsername("jdoe").password("secret").roles("USER").disabled(true).build();
    NormalizedPrincipal principal = new NormalizedPrincipal() {
      @Override
      public String getName() {
        return "jdoe";
      }

      @Override
      public String getFirstName() {
        return "John";
      }

      @Override
      public String getLastName() {
        return "Doe";
      }

      @Override
      public String getEmail() {
        return null;
      }
    };

    LdaptiveUserDetails details = new LdaptiveUserDetails.Builder()
        .email("jdoe@example.org")
        .from(user)
        .from(principal)
        .dn(DN)
        .build();

    assertEquals(DN, details.getDn());
    assertEquals("jdoe", details.getUsername());
    assertEquals("secret", details.getPassword());
    assertEquals(user.getAuthorities(), details.getAuthorities());
    assertFalse(details.isEnabled());
    // User's builder leaves accounts unlocked, and from(user) copies that true value along with
    // disabled(true).
    assertTrue(details.isAccountNonLocked());
    assertEquals("John", details.getFirstName());
    assertEquals("Doe", details.getLastName());
    assertEquals("jdoe@example.org", details.getEmail());
  }

  @Test
  void copiesAnotherLdaptiveUserDetails() {
    LdaptiveUserDetails original = sample();
    // Building from another instance gives a new object that is equal to it. copyOf, given an
    // instance already of the generated type, returns that same instance.
    LdaptiveUserDetails copy = new LdaptiveUserDetails.Builder().from(original).build();
    assertNotSame(original, copy);
    assertEquals(original, copy);
    assertSame(original, ImmutableLdaptiveUserDetails.copyOf(original));
  }

  @Test
  void withChangesOneAttributeOnly() {
    ImmutableLdaptiveUserDetails original = (ImmutableLdaptiveUserDetails) sample();
    // A with-method given the current value returns the same instance rather than a copy.
    assertSame(original, original.withUsername("jdoe"));
    assertSame(original, original.withAccountNonLocked(false));

    // withEmail returns a changed copy and leaves the original untouched. Restoring the old email
    // yields an object equal to the original.
    ImmutableLdaptiveUserDetails changed = original.withEmail("john.doe@example.org");
    assertEquals("john.doe@example.org", changed.getEmail());
    assertEquals("jdoe@example.org", original.getEmail());
    assertEquals(original, changed.withEmail("jdoe@example.org"));
  }

  @Test
  void equalsHashCodeAndToStringHidingThePassword() {
    LdaptiveUserDetails details = sample();
    // Two separate builds from the same values are equal and share a hash code, while a change to
    // one flag breaks equality.
    assertEquals(sample(), details);
    assertEquals(sample().hashCode(), details.hashCode());
    assertNotEquals(details, ((ImmutableLdaptiveUserDetails) details).withEnabled(false));

    // toString must show the password as [PROTECTED] and never its actual value.
    String text = details.toString();
    assertFalse(text.contains("secret"), text);
    assertTrue(text.contains("password=[PROTECTED]"), text);
  }

  @Test
  void survivesJavaSerialization() throws Exception {
    LdaptiveUserDetails plain = new LdaptiveUserDetails.Builder().dn(DN).username("jdoe").build();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(plain);
    }
    LdaptiveUserDetails read;
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      read = (LdaptiveUserDetails) in.readObject();
    }
    // After a serialization round trip the object is still equal, and its defaults and derived
    // name read the same.
    assertEquals(plain, read);
    assertTrue(read.getAuthorities().isEmpty());
    assertTrue(read.isEnabled());
    assertEquals("jdoe", read.getName());
  }
}
