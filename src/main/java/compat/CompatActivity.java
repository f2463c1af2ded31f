/*
 * Adds no members, so subclasses get AppCompatActivity's behaviour unchanged.
 */
package compat;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}
