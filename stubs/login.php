<?php
// Stand-in for the product's server (not in the repo): checks a login posted by the app.
$db = new PDO('mysql:host=localhost;dbname=iferi', 'iferi', 'iferi');
$user = $db->prepare('SELECT name FROM users WHERE cellno = ? AND password = ?');
$user->execute([$_POST['cellno'], $_POST['password']]);
$name = $user->fetchColumn();
echo $name === false ? 'Login failed' : "Login success. Welcome $name";
