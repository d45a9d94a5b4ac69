package com.cylero.mjb.app.model;

/**
 * Posted after a login succeeds, so the open login pages close; it carries nothing.
 */
public class LoginSucceededEvent {
}
