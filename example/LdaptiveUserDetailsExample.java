/*
 * Builds an LdaptiveUserDetails by merging a Spring Security User with an inline
 * NormalizedPrincipal and a distinguished name, then prints it. It also shows that building
 * without a distinguished name fails with an IllegalStateException.
 */
package example;

import org.landelia.spring.security.core.NormalizedPrincipal;
import org.landelia.spring.security.ldaptive.userdetails.LdaptiveUserDetails;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Builds an {@link LdaptiveUserDetails} the way a caller would, through the public API only.
 */
public class LdaptiveUserDetailsExample {

  /**
   * Runs the example.
   *
   * @param args not used
   */
  public static void main(String[] args) {
    // Supplies the username, password and authorities; roles() turns "USER" and "ADMIN" into
    // ROLE_-prefixed authorities.
    UserDetails user = User.withUsername("jdoe").password("secret").roles("USER", "ADMIN").build();
    NormalizedPrincipal names = new NormalizedPrincipal() {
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
        return "jdoe@example.org";
      }
    };

    // Each from() copies the attributes its argument's type shares with LdaptiveUserDetails; dn
    // belongs to neither type, so it must be set separately.
    LdaptiveUserDetails details = new LdaptiveUserDetails.Builder()
        .from(user)
        .from(names)
        .dn("uid=jdoe,ou=people,dc=example,dc=org")
        .build();
    System.out.println(details);
    System.out.println("name: " + details.getName());

    // from(user) already fills username, so dn is the only missing attribute and build() throws.
    try {
      new LdaptiveUserDetails.Builder().from(user).build();
    } catch (IllegalStateException e) {
      System.out.println("without a dn: " + e.getMessage());
    }
  }
}
