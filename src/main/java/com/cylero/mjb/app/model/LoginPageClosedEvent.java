package com.cylero.mjb.app.model;

/**
 * Posted when the password login page closes or is left by its back button; it carries nothing.
 */
public class LoginPageClosedEvent {
}
