/*
 * Boots the Spring application from main, with component scanning, auto-configuration and
 * processing of @Scheduled methods turned on for the beans it finds.
 */
package ge.msda.api.docflow;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableScheduling
public class DocflowApplication {
    public static void main(String[] args) {
        SpringApplication.run(DocflowApplication.class, args);
    }
}
