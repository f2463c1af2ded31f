// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform): FormError.
package com.google.android.ump;

public class FormError {
}
